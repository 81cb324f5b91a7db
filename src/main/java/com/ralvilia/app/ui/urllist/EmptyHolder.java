/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralvilia.app.ui.urllist;

class EmptyHolder {
}
