/*
 * Walks the direct children of a ViewGroup for a visitor and reports a view's screen rectangle.
 * traverseChildren passes each child to the visitor together with this traverser, so the visitor
 * can recurse into that child the same way. Children are given either in index order or grouped by
 * Z, as the sortByZ flag selects. A view that is not a ViewGroup yields no visits.
 */
package ui.viewtraversal;

import android.view.View;
import android.view.ViewGroup;

import viewutils.JsonRects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewGroupTraverser
    implements ViewTraverser
{

    // Visits the children grouped by Z value, lowest Z first.
    private void visitByZ(ViewGroup viewgroup, JSONObject jsonobject, ViewTraverser.Visitor visitor, boolean visitFlag)
    {
        // Children with the same Z share one bucket and keep their index order, and buckets are
        // visited by ascending Z. For example, children A at Z 0, B at Z 4 and C at Z 0 are
        // visited as A, C, B.
        HashMap hashmap = new HashMap();
        for (int i = 0; i < viewgroup.getChildCount(); i++)
        {
            View view = viewgroup.getChildAt(i);
            ArrayList arraylist = (ArrayList)hashmap.get(Float.valueOf(view.getZ()));
            if (arraylist == null)
            {
                arraylist = new ArrayList();
                hashmap.put(Float.valueOf(view.getZ()), arraylist);
            }
            arraylist.add(view);
        }
        ArrayList zValues = new ArrayList(hashmap.keySet());
        // Float keys sort numerically, so negative Z values come before zero.
        Collections.sort(zValues);
        Iterator iterator = zValues.iterator();
        while (iterator.hasNext())
        {
            Float z = (Float)iterator.next();
            Iterator childIterator = ((ArrayList)hashmap.get(z)).iterator();
            while (childIterator.hasNext())
            {
                View child = (View)childIterator.next();
                visitor.visit(child, this, jsonobject, visitFlag);
            }
        }
    }

    private void visitChildren(ViewGroup viewgroup, JSONObject jsonobject, ViewTraverser.Visitor visitor, boolean visitFlag)
    {
        int i = 0;
        while (i < viewgroup.getChildCount())
        {
            View child = viewgroup.getChildAt(i);
            visitor.visit(child, this, jsonobject, visitFlag);
            i++;
        }
    }

    @Override
    public JSONObject getViewState(View view)
    {
        // A null view yields an all-zero rectangle instead of failing.
        if (view == null)
        {
            return JsonRects.createRect(0, 0, 0, 0);
        }
        int i = view.getWidth();
        int j = view.getHeight();
        // Fills the shared buffer with the view's top-left corner in screen coordinates; width and
        // height come from the view's last layout.
        view.getLocationOnScreen(location);
        return JsonRects.createRect(location[0], location[1], i, j);
    }

    @Override
    public void traverseChildren(View view, JSONObject jsonobject, ViewTraverser.Visitor visitor, boolean sortByZ, boolean visitFlag)
    {
        if (!(view instanceof ViewGroup))
        {
            return;
        }
        ViewGroup viewgroup = (ViewGroup)view;
        if (sortByZ)
        {
            visitByZ(viewgroup, jsonobject, visitor, visitFlag);
            return;
        } else
        {
            visitChildren(viewgroup, jsonobject, visitor, visitFlag);
            return;
        }
    }

    /**
     * A two-element buffer reused by every getViewState call; each call overwrites it before
     * reading it.
     */
    private final int location[] = new int[2];
}
