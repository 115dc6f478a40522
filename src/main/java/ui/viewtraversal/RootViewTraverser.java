/*
 * Adds a virtual root to a view-tree traversal, whose children are the root views of the visible
 * views in the registry. traverseChildren gathers those roots from the ViewRegistry and hands each
 * one to the visitor together with the delegate traverser. The tree below each root is then walked
 * by the delegate. The virtual root's own state is a zero-size rectangle carrying screen
 * information.
 */
package ui.viewtraversal;

import session.ViewNode;

import android.view.View;

import registry.ViewRegistry;

import viewutils.JsonRects;
import viewutils.ScreenInfo;
import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class RootViewTraverser
    implements ViewTraverser
{

    public RootViewTraverser(ViewTraverser viewTraverser)
    {
        // Passed to the visitor with each root view, so it handles everything below the roots.
        delegate = viewTraverser;
    }

    @Override
    public JSONObject getViewState(View view)
    {
        JSONObject jsonobject = JsonRects.createRect(0, 0, 0, 0);
        JsonRects.putScreenInfo(jsonobject, ScreenInfo.get());
        return jsonobject;
    }

    @Override
    public void traverseChildren(View view, JSONObject jsonobject, ViewTraverser.Visitor visitor, boolean sortByZ, boolean visitFlag)
    {
        // Roots are visited in the order collectRootViews returns them, lowest Z first.
        ArrayList arraylist = collectRootViews();
        Iterator iterator = arraylist.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            View rootView = (View)iterator.next();
            visitor.visit(rootView, delegate, jsonobject, visitFlag);
        } while (true);
    }

    // Collects the distinct visible root views, ordered by ascending Z.
    ArrayList collectRootViews()
    {
        ArrayList arraylist = new ArrayList();
        ViewRegistry viewregistry = ViewRegistry.getInstance();
        // Without a registry the list stays empty, so traverseChildren visits nothing.
        if (viewregistry != null)
        {
            Collection nodes = viewregistry.getNodes();
            // Identity comparison counts two roots as the same only when they are the same object;
            // the capacity is sized from the node count.
            IdentityHashMap identityhashmap = new IdentityHashMap((nodes.size() * 2) + 3);
            Iterator iterator = nodes.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                ViewNode node = (ViewNode)iterator.next();
                View view = node.getView();
                // Nodes whose view is null or not visible are skipped; their root appears only if
                // another visible node shares it.
                if (view != null && ViewUtils.isVisible(view))
                {
                    View rootView = view.getRootView();
                    if (rootView != null && !identityhashmap.containsKey(rootView))
                    {
                        identityhashmap.put(rootView, rootView);
                        float f = ViewUtils.getZ(rootView);
                        int i;
                        // Walks back from the end past every root with a strictly greater Z, so
                        // roots with equal Z keep registry order. For example, with roots at Z 0
                        // and 2 and a new root at Z 1, i stops at 1 and the list becomes 0, 1, 2.
                        for (i = arraylist.size(); i > 0 && ViewUtils.getZ((View)arraylist.get(i - 1)) > f; i--) { }
                        arraylist.add(i, rootView);
                    }
                }
            } while (true);
        }
        return arraylist;
    }

    private final ViewTraverser delegate;
}
