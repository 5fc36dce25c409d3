// Stand-in for the Kakao SDK navigation model (com.kakao.sdk:v2-navi), which is not served here.
package com.kakao.sdk.navi.model

/** A place for Kakao Navi: x is the longitude, y the latitude, both as text in the option's coordinate type. */
data class Location(val name: String, val x: String, val y: String)
