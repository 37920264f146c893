package shell;

/**
 * Hands the runner the app's context.
 */
public
interface ContextProvider {
}
