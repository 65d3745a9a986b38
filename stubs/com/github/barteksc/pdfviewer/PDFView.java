// Stand-in for com.github.barteksc:android-pdf-viewer, whose renderer (native pdfium for Android ABIs) cannot load
// on the JVM host: it counts an asset PDF's pages, keeps the current page, moves on a swipe or jumpTo (clamped to
// the pages there are), calls the listeners, and draws a plain page with its number.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;
    private float downX, downY;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float moved = swipeHorizontal ? downX - event.getX() : downY - event.getY();
            if (Math.abs(moved) > getResources().getDisplayMetrics().density * 48) {
                jumpTo(currentPage + (moved > 0 ? 1 : -1));
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(255, 250, 235));
        if (pageCount > 0) {
            paint.setColor(Color.rgb(60, 40, 20));
            paint.setTextSize(getResources().getDisplayMetrics().density * 48);
            canvas.drawText(String.valueOf(currentPage + 1), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        in.close();
        Matcher matcher = PAGE.matcher(bytes.toString("ISO-8859-1"));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener pageListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        /**
         * The argument is ignored and annotations are never drawn; the library draws annotations
         * when this is enabled.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        /**
         * Counts pages and calls both listeners at once on the calling thread, whereas the library
         * decodes the document in a background task and reports completion later.
         */
        public void load() {
            try {
                pageCount = countPages(getContext().getAssets().open(assetName));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
            pageChangeListener = pageListener;
            if (loadListener != null) {
                loadListener.loadComplete(pageCount);
            }
            jumpTo(defaultPage);
        }
    }
}
