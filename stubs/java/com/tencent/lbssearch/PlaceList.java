// Part of the Tencent place-search and location stand-ins (web service and device not reachable here): the place list /places.json on the class path.
package com.tencent.lbssearch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceList {
    private static List<Place> sPlaces;

    public static class Place {
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public double lat;
        public double lng;
        public String category;

        /**
         * 省、市、区任一含有 region 即算在区域内；region 为空时不限
         */
        public boolean inRegion(String region) {
            if (region == null || region.trim().isEmpty()) {
                return true;
            }
            String r = region.trim();
            return contains(province, r) || contains(city, r) || contains(district, r);
        }

        private static boolean contains(String field, String r) {
            return field != null && field.contains(r);
        }

        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) {
                return true;
            }
            String k = keyword.trim().toLowerCase();
            return (name != null && name.toLowerCase().contains(k)) || (address != null && address.toLowerCase().contains(k));
        }
    }

    /**
     * 全部地点；资源缺失时抛 IOException
     */
    public static synchronized List<Place> all() throws IOException {
        if (sPlaces == null) {
            InputStream in = PlaceList.class.getResourceAsStream("/places.json");
            if (in == null) {
                throw new IOException("places.json not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                sPlaces = new Gson().fromJson(reader, new TypeToken<List<Place>>() {
                }.getType());
            }
        }
        return sPlaces;
    }

    /**
     * 两点间的球面距离，米
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * 按离 (lat, lng) 由近到远排好的副本
     */
    public static List<Place> byDistance(List<Place> places, double lat, double lng) {
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return sorted;
    }

    /**
     * radius 米内的地点，由近到远
     */
    public static List<Place> within(double lat, double lng, double radius) throws IOException {
        List<Place> result = new ArrayList<>();
        for (Place p : byDistance(all(), lat, lng)) {
            if (distance(lat, lng, p.lat, p.lng) <= radius) {
                result.add(p);
            }
        }
        return result;
    }
}
