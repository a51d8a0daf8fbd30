package cn.com.pelribex.pad7.utils;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * The app's BlockCanary settings: the library defaults.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
}
