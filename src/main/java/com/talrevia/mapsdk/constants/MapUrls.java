/*
 * Builds service URL strings by decoding fixed Base64 literals on every call, so nothing decoded
 * is cached and callers get a new String each time. getSdkUrl is the only method that combines two
 * of them: it appends the result of getKeyQueryFormat to its own decoded prefix.
 */
package com.talrevia.mapsdk.constants;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

public class MapUrls {
    public static final Locale LOCALE_US = Locale.US;

    public static String getKeyQueryFormat() {
        // Flag 0 is Base64.DEFAULT, and the decoded bytes become text using the device's default
        // charset.
        return new String(Base64.decode("a2V5S2luZD0lcyZwbGF0Zm9ybT0lcyZwa2dOYW1lPSVzJmFwcFZlcnNpb249JXMmc2RrVmVyc2lvbj0lcyZhcHBWZXJzaW9uQ29kZT0lcw==", 0), Charset.defaultCharset());
    }

    public static String getSdkUrl() {
        // Each part is decoded on its own before the two are concatenated.
        return new String(Base64.decode("aHR0cHM6Ly9hcGktbWFwcy5jbG91ZC50b2FzdC5jb20vbWFwcy92My4wL2FwcGtleXMvJXMvbWFwcy9zZGs/", 0), Charset.defaultCharset()) + getKeyQueryFormat();
    }

    public static String getSdkUrlWithKeyKind() {
        return new String(Base64.decode("aHR0cHM6Ly9hcGktbWFwcy5jbG91ZC50b2FzdC5jb20vbWFwcy92My4wL2FwcGtleXMvJXMvbWFwcy9zZGs/a2V5S2luZD0lcw==", 0), Charset.defaultCharset());
    }

    public static String getMobileApiUrl() {
        return new String(Base64.decode("aHR0cHM6Ly9kZXYuYXBpLnZlY3Rvcm1hcC5pbmF2aS5rci9tYXBBdXRoL0dldE1vYmlsZUFwaT9rZXk9YjQwYzUyY2I4OGM3OWYyYWM5MjQ5ODg0ZTZmMDk0Mzk4Mzk5ZGYxNiZrZXlLaW5kPUEmcGtnTmFtZT1jb20uaW5hdmkubWFwc2RrdGVzdCZwbGF0Zm9ybT0lcyZhcHBWZXJzaW9uPSVzJnNka1ZlcnNpb249JXMmYXBwVmVyc2lvbkNvZGU9JXM=", 0), Charset.defaultCharset());
    }

    public static String getDevBaseUrl() {
        return new String(Base64.decode("aHR0cHM6Ly9kZXYuYXBpLnZlY3Rvcm1hcC5pbmF2aS5rcg==", 0), Charset.defaultCharset());
    }
}
