package shell;

/**
 * The minimal job lifecycle contract, covering only start and finish.
 */
public
interface ShellListener {

    /**
     * on callback start
     */
    void onStart();

    /**
     * on callback finish
     */
    void onFinish();

}
