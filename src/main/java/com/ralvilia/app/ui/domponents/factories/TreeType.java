package com.ralvilia.app.ui.domponents.factories;

/**
 * The only key in the TreeFactory map, under which the tree built at construction is stored.
 */
enum TreeType {
    EDITOR;
}
