/*
 * Exposes the build environment as an int parsed from BuildConfig.env.
 */
package com.norrivio.baselib.api;

import com.norrivio.baselib.BuildConfig;

public class ApiConfig {

    //==1:私测环境,2:内测环境,3:线上环境
    public static int env = Integer.valueOf(BuildConfig.env);
    public ApiConfig() {

    }
}
