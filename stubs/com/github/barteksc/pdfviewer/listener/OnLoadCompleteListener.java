// Stand-in for com.github.barteksc:android-pdf-viewer (no JVM build of it renders here): told when a document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
