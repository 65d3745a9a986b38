// Stand-in for com.github.barteksc:android-pdf-viewer (no JVM build of it renders here): told of each page change.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
