/*
 * Declares exec, which returns a ShellJob handle for the started command.
 */
package shell;

/**
 * Runs a command asynchronously, reporting to a listener.
 */
public
interface ShellApi {

    ShellJob exec(String[] command, ShellListener listener);

}
