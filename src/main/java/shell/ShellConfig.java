/*
 * A process-wide static switch read by every AsyncShellTask; it is off unless set.
 */
package shell;

public
class ShellConfig {

    /**
     * When true, each task logs its command and its output.
     */
    public static boolean debug;
}
