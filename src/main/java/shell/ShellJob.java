package shell;

/**
 * A command started by {@link ShellApi#exec}.
 */
public
interface ShellJob {
}
