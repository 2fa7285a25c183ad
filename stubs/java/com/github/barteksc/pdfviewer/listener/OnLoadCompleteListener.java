// Stand-in for the PDF viewer library's load listener, which no registry serves: called once all pages are shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
