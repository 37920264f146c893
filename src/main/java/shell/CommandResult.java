package shell;

import b.c.b.a.b.l.Utils;

/**
 * Outcome of a finished process: success flag and its output
 */
public
class CommandResult {

    public static CommandResult failure() {
        // A failure result with empty output, for when there is no process to read.
        return new CommandResult(false, "");
    }

    public static CommandResult ofProcess(Process process) {
        // exitValue() throws if the process has not exited yet. Only exit code 0 counts as
        // success.
        boolean isSuccess = isSuccess(process.exitValue());

        // Stdout is read on success, otherwise stderr.
        String output = isSuccess ? Utils.readText(
                process.getInputStream())
                : Utils.readText(process.getErrorStream());

        return new CommandResult(isSuccess, output);
    }

    private static boolean isSuccess(Integer exitValue) {
        return (exitValue != null && exitValue == 0);
    }

    /**
     * Success or not
     */
    public final boolean success;

    /**
     * Cmd stdout or stderr output (depends on {@code success} value)
     */
    public final String output;

    public CommandResult(boolean success, String output) {
        this.success = success;
        this.output = output;
    }
}
