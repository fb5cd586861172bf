// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.http.imageloader;

/** The app-wide image loader handed to presenters; they only hold it (images load via GlideArms). */
public final class ImageLoader {
}
