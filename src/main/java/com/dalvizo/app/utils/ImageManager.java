/*
 * Decodes image files into ImageViews off the UI thread, with an in-memory LRU cache keyed by URL
 * or by URL plus target size. displayImage tags the view with its URL, then either sets a cached
 * bitmap at once or pushes an ImageRef onto a stack. sendRequest hands one ref at a time to a
 * HandlerThread, whose handler decodes and caches the bitmap and replies to the main-thread
 * handler. That handler applies the bitmap only if the view's tag still matches, then sends the
 * next ref. The queues and the idle flag are touched only on the main thread, while the cache is
 * shared with the loader thread.
 */
package com.dalvizo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

public class ImageManager {
    private static final String DISK_CACHE_SUBDIR = "thumbnails";
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 20;    //20MB
    private static final int MSG_REQUEST = 1;
    private static final int MSG_REPLY = 2;
    private static final int MSG_STOP = 3;
    /**
     * Pending refs are kept on a Stack, so the most recently requested image is loaded first.
     */
    private Stack<ImageRef> mImageQueue = new Stack<>();
    /**
     * Holds refs already sent to the loader, oldest first; a reply carries only the bitmap, so the
     * head of this queue names its target.
     */
    private Queue<ImageRef> mRequestQueue = new LinkedList<>();
    /**
     * True when no request is outstanding; sendRequest clears it and each main-handler message
     * sets it again, which keeps one load in flight.
     */
    private boolean mImageLoaderIdle = true;
    /**
     * Decides whether the next applied bitmap fades in. It starts true, is set by the loader
     * thread after a crop, and is cleared on the main thread after one fade.
     */
    private boolean isFromNet = true;
    public LruCache<String, Bitmap> mMemoryCache;
    public DiskLruCache mDiskCache;
    private static ImageManager imageManager;
    private Handler mImageLoaderHandler;
    /**
     * Created with no Looper argument, so it binds to the constructing thread, which from() forces
     * to be the main thread.
     */
    private Handler mImageManagerHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg != null && msg.what == MSG_REPLY) {
                ImageRef ref = mRequestQueue.remove();
                if (ref != null && ref.imageView != null && ref.imageView.getTag() != null && ref.url != null
                        && msg.obj instanceof Bitmap && msg.obj != null) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The view may have been retagged for another URL since the request; a bitmap
                    // for the old URL is then dropped.
                    if (ref.url.equals(ref.imageView.getTag())) {
                        setImageBitmap(ref.imageView, bitmap, isFromNet);
                        isFromNet = false;
                    }
                }
            }

            // mImageLoaderIdle表示现在ImageLoaderHandler的状态, true表示空闲可接受任务,
            // 空闲时从mImageQueue中取出最近请求的ImageRef来发送请求
            mImageLoaderIdle = true;
            if (mImageLoaderHandler != null) {
                sendRequest();
            }
        }
    };
    private String cacheDir;
    private int transparentColor;

    private ImageManager(Context context) {
        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = activityManager.getMemoryClass();

        // The memory class in MB is capped at 32 and an eighth of it is used: 64 gives 32 and a
        // cache of 4,194,304 bytes, and 24 gives 3,145,728.
        memClass = (memClass > 32) ? 32 : memClass;
        int mCacheSize = 1024 * 1024 * memClass / 8;

        mMemoryCache = new LruCache<String, Bitmap>(mCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes entries in bytes to match the limit above; a 100x100 ARGB_8888 bitmap
                // counts 400 x 100 = 40,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

        mDiskCache = DiskLruCache.openCache(context, DiskLruCache.getDiskCacheDir(context,
                DISK_CACHE_SUBDIR), DISK_CACHE_SIZE);

        cacheDir = context.getCacheDir().toString();

        transparentColor = context.getResources().getColor(android.R.color.transparent);
    }

    /**
     * Builds the singleton on the first call with that call's context; later contexts are ignored.
     * The main-thread check also confines the unsynchronized null test to one thread.
     */
    public static ImageManager from(Context context) {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (myLooper == mainLooper) {
            if (imageManager == null) {
                imageManager = new ImageManager(context);
            }
            return imageManager;
        } else {
            throw new RuntimeException("Cannot instantiate outside UI thread.");
        }
    }

    /**
     * 展示图片
     * @param imageView
     * @param urlString
     * @param id        默认图（如果没有就不设置）
     */
    public void displayImage(ImageView imageView, String urlString, int id) {
        if (imageView == null) {
            return;
        }

        // A repeat call with the URL already in the tag returns here, whether or not that load has
        // finished.
        if ((imageView.getTag() != null) && imageView.getTag().toString().equals(urlString)) {
            return;
        }

        // A negative id skips the placeholder and leaves any current image in place.
        if (id >= 0) {
            if (imageView.getBackground() == null) {
                imageView.setBackgroundResource(id);
            }

            imageView.setImageDrawable(null);
        }

        if (urlString == null || urlString.equals("")) {
            return;
        }

        // The tag is set before loading so the reply can be checked against it; a null or empty
        // URL returns above and leaves the old tag.
        imageView.setTag(urlString);
        Bitmap bitmap = mMemoryCache.get(urlString);
        if (bitmap != null) {
            setImageBitmap(imageView, bitmap, false);
        } else {
            // A URL without a dot gets no cache path and is not loaded.
            String filepath = urlToFilePath(urlString);
            if (filepath == null) {
                return;
            }
            queueImage(new ImageRef(imageView, urlString, filepath, id));
        }
    }

    /**
     * 展示需要缩放的图片
     * @param imageView
     * @param urlString
     * @param id        默认图（如果没有就不设置）
     */
    public void displayImage(
            ImageView imageView, String urlString, int id, int width, int height) {

        // Unlike the three-argument form, this one has no early return when the tag already equals
        // the URL.
        if (imageView == null) {
            return;
        }

        if (id >= 0) {
            if (imageView.getBackground() == null) {
                imageView.setBackgroundResource(id);
            }

            imageView.setImageDrawable(null);
        }

        if (urlString == null || urlString.equals("")) {
            return;
        }

        imageView.setTag(urlString);

        // Scaled bitmaps are cached under the URL with width and height appended, so a.jpg at 100
        // by 200 becomes a.jpg100200 and never replaces the unscaled entry.
        Bitmap bitmap = mMemoryCache.get(urlString+width+height);	// 从缓存中读图片
        if (bitmap != null) {
            setImageBitmap(imageView, bitmap, false);
        } else {
            String filepath = urlToFilePath(urlString);
            if (filepath == null) {
                return;
            }
            queueImage(new ImageRef(imageView, urlString, filepath, id, width, height));
        }
    }

    public void queueImage(ImageRef ref) {
        {
            // Drops any pending ref for the same view so only its latest request is loaded.
            Iterator<ImageRef> iterator = mImageQueue.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().imageView == ref.imageView) {
                    iterator.remove();
                }
            }
        }

        mImageQueue.push(ref);
        sendRequest();
    }



    private void sendRequest() {
        if (mImageLoaderHandler == null) {
            HandlerThread thread = new HandlerThread("image_loader");
            thread.start();
            mImageLoaderHandler = new ImageLoaderHandler(thread.getLooper());
        }
        if (mImageLoaderIdle && mImageQueue.size() > 0) // 发送请求队列
        {
            ImageRef ref = mImageQueue.pop();
            Message msg = mImageLoaderHandler.obtainMessage(MSG_REQUEST, ref);
            mImageLoaderHandler.sendMessage(msg);
            mImageLoaderIdle = false;
            mRequestQueue.add(ref);		//保存请求, 回复时取出对应的ImageRef
        }
    }

    /**
     * With fadein, the bitmap cross-fades in from transparent over 300 ms; otherwise it is set
     * directly.
     */
    private void setImageBitmap(ImageView iv, Bitmap bitmap, boolean fadein) {
        if (fadein) {
            TransitionDrawable drawable = new TransitionDrawable(
                    new Drawable[]{new ColorDrawable(transparentColor),
                            new BitmapDrawable(bitmap)});
            drawable.setCrossFadeEnabled(true);
            iv.setImageDrawable(drawable);
            drawable.startTransition(300);    //duration:持续时间
        } else {
            iv.setImageBitmap(bitmap);
        }
    }


    public String urlToFilePath(String url) {
        // Joins cacheDir, the md5 of the URL from StringUtils, and the URL's text from its last
        // dot, so a URL ending in a.jpg maps to a path in cacheDir ending in .jpg.
        int i = url.lastIndexOf('.');
        if (i == -1) {
            return null;
        } else {
            return cacheDir + "/" + StringUtils.md5(url) + url.substring(i);
        }
    }

    public void stop() {
        // Only pending refs are dropped; a request already sent still replies and is applied.
        mImageQueue.clear();
    }

    /**
     * 此函数在子线程中运行
     */
    class ImageLoaderHandler extends Handler {
        public ImageLoaderHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the image_loader thread. For MSG_REQUEST it decodes the file at ref.url, crops
         * it when a target size is set, and caches it. It then replies with the bitmap, or null
         * when none was decoded, so the main side can dequeue the ref.
         */
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_REQUEST:
                    Bitmap bitmap = null;
                    if (msg.obj != null && msg.obj instanceof ImageRef) {
                        ImageRef ref = (ImageRef) msg.obj;
                        String filePath = ref.url;
                        int width = ref.width;
                        int height = ref.height;
                        if (filePath == null) {
                            return;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        // The first decode reads only the image size, so no pixel memory is used.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        //根据图片像素总数计算采样率

                        int s = options.outHeight * options.outWidth * 4;
                        int okSize = 500 * 1000 * 4;
                        // The sample size is total ARGB bytes over 2,000,000: 2000x1500 gives
                        // 12,000,000 / 2,000,000 = 6, which the decoder rounds down to 4 for
                        // 500x375. Images under 500,000 pixels give 0, which is treated as 1.
                        options.inSampleSize = s / okSize;
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(filePath, options);

                        if (width != 0 && height != 0) {
                            // Crops to the exact target size and recycles the decoded bitmap;
                            // isFromNet then makes the next applied bitmap fade in.
                            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                            isFromNet = true;
                        }

                        if (bitmap != null) {
                            // Keys match those read in displayImage, the URL alone or the URL plus
                            // width plus height, and an existing entry is kept.
                            if (width == 0 || height == 0) {
                                if (mMemoryCache.get(filePath) == null) {
                                    mMemoryCache.put(filePath, bitmap);
                                }
                            } else {
                                if (mMemoryCache.get(filePath + width + height) == null) {
                                    mMemoryCache.put(filePath + width + height, bitmap);
                                }
                            }
                        }
                    }

                    if (mImageManagerHandler != null) {
                        msg = mImageManagerHandler.obtainMessage(
                                MSG_REPLY, bitmap);
                        mImageManagerHandler.sendMessage(msg);
                    }
                    break;
                case MSG_STOP:
                    // Quits the loader thread's looper, so messages still queued there are not
                    // processed.
                    Looper.myLooper().quit();
            }
        }
    }


    /**
     * One load request, holding the target view, URL, cache path, placeholder id and target size;
     * a width or height of 0 means no cropping.
     */
    class ImageRef {
        ImageView imageView;
        String url;
        String filePath;
        int width = 0;
        int height = 0;
        int resId;

        ImageRef(ImageView imageView, String url, String filePath, int resId) {
            this.imageView = imageView;
            this.url = url;
            this.filePath = filePath;
            this.resId = resId;
        }

        //有缩放
        ImageRef(ImageView imageView, String url, String filePath, int resId, int width, int height) {
            this.imageView = imageView;
            this.url = url;
            this.filePath = filePath;
            this.resId = resId;
            this.width = width;
            this.height = height;
        }
    }
}
