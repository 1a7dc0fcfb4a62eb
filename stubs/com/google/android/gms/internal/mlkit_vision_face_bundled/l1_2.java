// Stand-in for the barcode scanner's conversion of a detected barcode to the map sent to Dart.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Point;

import detection.parcel.DetectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l1_2 {
    private l1_2() {
    }

    /** Format, raw and display value, value type, raw bytes and the corners as {x, y} maps. */
    public static Map<String, Object> a(DetectionResult barcode) {
        List<Map<String, Object>> corners = new ArrayList<>();
        if (barcode.points != null) {
            for (Point point : barcode.points) {
                Map<String, Object> corner = new HashMap<>();
                corner.put("x", (double) point.x);
                corner.put("y", (double) point.y);
                corners.add(corner);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("format", barcode.firstNumber);
        map.put("rawValue", barcode.firstText);
        map.put("displayValue", barcode.secondText);
        map.put("type", barcode.secondNumber);
        map.put("rawBytes", barcode.bytes);
        map.put("corners", corners);
        return map;
    }
}
