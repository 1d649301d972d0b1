// Stand-in for the Youth Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner.a;

/**
 * Obfuscated listener.OnBannerListener: a(position) = OnBannerClick, a tap on the page at this
 * position.
 */
public interface b {
    void a(int position);
}
