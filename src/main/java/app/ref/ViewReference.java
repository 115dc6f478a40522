/*
 * Holds a View through a raw WeakReference, so get() returns an Object needing a cast, or null
 * once collected.
 */
package app.ref;

import android.view.View;

import java.lang.ref.WeakReference;

//=========================================================
// Viewへの弱参照
//---------------------------------------------------------
public class ViewReference extends WeakReference
{
    public ViewReference(View rView)
    {
        super(rView);
    }
}
