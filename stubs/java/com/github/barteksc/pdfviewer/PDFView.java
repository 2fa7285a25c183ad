// Stand-in for the PDF viewer library, which no registry serves: renders the pages with the platform PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LinearLayout mPages;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mPageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * 跳到某页（从 0 开始），超出范围时停在最后一页
     */
    public void jumpTo(int page, boolean withAnimation) {
        if (mPages.getChildCount() == 0) {
            return;
        }
        int index = Math.max(0, Math.min(page, mPages.getChildCount() - 1));
        int y = mPages.getChildAt(index).getTop();
        if (withAnimation) {
            smoothScrollTo(0, y);
        } else {
            scrollTo(0, y);
        }
    }

    private void show(List<Bitmap> pages, OnLoadCompleteListener onLoad) {
        mPages.removeAllViews();
        for (Bitmap page : pages) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(page);
            mPages.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        mPageCount = pages.size();
        scrollTo(0, 0);
        if (onLoad != null) {
            onLoad.loadComplete(mPageCount);
        }
    }

    /**
     * 在后台读完流、逐页渲染成与屏幕同宽的位图
     */
    private List<Bitmap> render(InputStream stream, int width) throws IOException {
        File file = File.createTempFile("pdf", ".pdf", getContext().getCacheDir());
        try {
            try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            List<Bitmap> pages = new ArrayList<>();
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                // Every page is rendered up front at the view's width and held in memory as a
                // bitmap, which differs from the library, where visible parts of pages are drawn
                // on demand and can be zoomed.
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = (int) ((long) width * page.getHeight() / page.getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
                }
            }
            return pages;
        } finally {
            file.delete();
        }
    }

    public class Configurator {

        private final InputStream mStream;
        private boolean mAnnotationRendering;
        private OnLoadCompleteListener mOnLoad;

        private Configurator(InputStream stream) {
            mStream = stream;
        }

        /**
         * PdfRenderer 的显示模式总会画出批注，这里只记下设置
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The library draws annotations only when this flag is true; here it changes nothing.
            mAnnotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            mOnLoad = onLoad;
            return this;
        }

        public void load() {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            EXECUTOR.execute(() -> {
                try {
                    List<Bitmap> pages = render(mStream, width);
                    mMainHandler.post(() -> show(pages, mOnLoad));
                } catch (IOException | RuntimeException | LinkageError e) {
                    // 渲染失败（文件损坏、平台没有 PDF 渲染库）时不回调 onLoad
                    Log.e(TAG, "load: ", e);
                }
            });
        }
    }
}
