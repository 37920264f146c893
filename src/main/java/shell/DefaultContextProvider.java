/*
 * Holds the context a ShellRunner is built with, in a public final field.
 */
package shell;

import android.content.Context;

public
class DefaultContextProvider implements ContextProvider {

    public final Context context;

    public DefaultContextProvider(Context context) {
        this.context = context;
    }
}
