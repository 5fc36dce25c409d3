// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the area the
// map's data covers (LatLng.isInCoverage), taken as the SDK's own Korea bounds (InvConstants).
package com.talrevia.mapsdk.constants;

import com.talrevia.mapsdk.geometry.LatLngBounds;

public final class CoverageConstants {
    private CoverageConstants() {
    }

    public static final LatLngBounds COVERAGE_BOUNDS = InvConstants.BOUNDS_KOREA;
}
