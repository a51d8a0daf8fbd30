/*
 * Serves as a Glide cache key holding one string. Two keys are equal when their strings are equal,
 * and the string's bytes are fed into the disk-cache digest, which is how GlideOptions turns a
 * file's last-modified time into a signature.
 */
package cn.com.pelribex.pad7.model.image;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class GlideStringKey implements Key {
    private String strKey;

    public GlideStringKey(String strKey) {
        this.strKey = strKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GlideStringKey) {
            GlideStringKey o = (GlideStringKey) obj;
            return strKey.equals(o.getStrKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return strKey != null ? strKey.hashCode() : 0;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(strKey.toString().getBytes(CHARSET));
    }

    public String getStrKey() {
        return strKey;
    }
}
