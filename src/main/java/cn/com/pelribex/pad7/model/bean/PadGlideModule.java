package cn.com.pelribex.pad7.model.bean;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor makes AppGlide (with GlideRequests,
 * GlideRequest, GlideOptions) in this package from it. Glide's defaults, no manifest modules.
 */
@GlideModule(glideName = "AppGlide")
public final class PadGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
