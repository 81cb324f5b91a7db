/*
 * Builds WebTrees that show no expand handles, no node icons and no lines, with an image only on
 * the root. init must run before getTree, which uses the instance. Each call to getTree builds a
 * new tree and does not return the one stored in the map under EDITOR.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.tree.WebTree;
import com.alee.laf.tree.WebTreeCellRenderer;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.UIManager;

public class TreeFactory {
    private static TreeFactory instance;

    public static void init() {
        instance = new TreeFactory();
    }

    public static JTree getTree() {
        return instance.createTree();
    }

    private Map trees;

    public TreeFactory() {
        trees = new HashMap(1);
        initTrees();
    }

    public Map getTrees() {
        return trees;
    }

    private void initTrees() {
        trees.put(TreeType.EDITOR, createTree());
    }

    private JTree createTree() {
        WebTree tree = new WebTree();
        tree.setAutoscrolls(true);

        // Remove bullets
        UIManager.put("Tree.collapsedIcon", null);
        // These UIManager entries apply to the whole application, so they affect every tree
        // created afterwards, not just this one.
        UIManager.put("Tree.expandedIcon", null);
        // The cast relies on WebTree installing a WebTreeCellRenderer as its default renderer.
        WebTreeCellRenderer cell = (WebTreeCellRenderer) tree.getCellRenderer();

        cell.setLeafIcon(null);
        cell.setClosedIcon(null);
        cell.setOpenIcon(null);

        // Only the root keeps an icon: the editor tree root image
        cell.setRootIcon(IconLoader.getIcon(ImageKey.EDITOR_TREE_ROOT));
        // Turning off lines completes the plain look, together with the null icons above.
        tree.setPaintLines(false);

        return tree;
    }
}
