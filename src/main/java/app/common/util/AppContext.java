/*
 * Keeps one process-wide Android Context in a static field: setContext stores it under the class
 * lock and swallows any exception, and getContext returns the last stored value, or null before
 * any call.
 */
package app.common.util;

import android.content.Context;

public final class AppContext
{
    public static Context context;
    
    public static Context getContext()
    {
        return context;
    }
    
    public synchronized static void setContext(Context context)
    {
        try
        {
            AppContext.context = context;
            int uid = context.getApplicationInfo().uid;
        }
        catch (Exception e)
        {
        }
    }
}
