package shell;

/**
 * No-op implementation; subclasses override the callbacks they need.
 */
public
class OutputCallback implements ShellListener {


    @Override
    public void onStart()
    {
    }

    @Override
    public void onFinish()
    {
    }

    /**
     * These output callbacks are not part of ShellListener.
     */
    public void onStdout(String line)
    {
    }

    public void onStderr(String line)
    {
    }

    public void onMessage(String msg)
    {

    }
}
