/*
 * Planar geometry on longitude/latitude pairs treated as x/y, used to test whether a map point
 * lies inside a polygon by ray casting. isPointInPolygon walks consecutive vertex pairs and
 * returns at once if the point sits on an edge. Otherwise it counts crossings of a horizontal ray
 * toward longitude 180, using isPointOnSegment and segmentsIntersect, and an odd count means
 * inside.
 */
package com.ralsarex.huijia.util;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public class GeoUtils {

    /**
     * 计算两个坐标（x1,y1）,(x2,y2)构成的线段和点（x3, y3）的叉乘
     */
    public static double crossProduct(double x1, double y1, double x2, double y2, double x3, double y3) {
        // The sign gives the side: positive when (x3,y3) is counterclockwise from the directed
        // line (x1,y1)->(x2,y2), and zero when the three points are collinear. For example,
        // (0,0),(1,0),(0,1) gives 1·1 − 0·0 = 1.
        return (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
    }

    /**
     * 验证点（x,y）是否在坐标(x1,y1)，（x2,y2）的线段上
     */
    public static boolean isPointOnSegment(double x, double y, double x1, double y1, double x2, double y2) {
        // A near-zero cross product means the points are collinear, and each product being ≤ 0
        // puts x and y between the endpoints, so endpoints count as on the segment. For example,
        // (1,1) on (0,0)-(2,2) gives cross 0 and (1)(−1) ≤ 0 on both axes, so the result is true.
        return Math.abs(crossProduct(x, y, x1, y1, x2, y2)) < 1e-9
                && (x - x1) * (x - x2) <= 0 && (y - y1) * (y - y2) <= 0;
    }

    /**
     * 验证坐标(x1,y1),(x2,y2)构成的线段与(x3,y3)、(x4,y4)构成的线段是否相交
     */
    public static boolean segmentsIntersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        double denominator = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
        //如果分母为0 则平行或共线, 不相交
        if (denominator == 0) {
            return false;
        }

        //交点在两条线段上的参数位置
        double ua = ((y1 - y3) * (x4 - x3) - (x1 - x3) * (y4 - y3)) / denominator;
        double ub = ((y1 - y3) * (x2 - x1) - (x1 - x3) * (y2 - y1)) / denominator;

        // Both parameters lie in [0,1] inclusive, so touching at an endpoint counts. For example,
        // (0,0)-(2,2) and (0,2)-(2,0) give denominator −8 and ua = ub = 0.5, a crossing at (1,1).
        return ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1;
    }

    /**
     * 判断点 是否在多边形内
     *
     * @param pointLatLng  地理坐标
     * @param polygonBound 多边形点的序列
     * @return true在多边形内部, false在多边形外部
     */
    public static boolean isPointInPolygon(LatLng pointLatLng, List<LatLng> polygonBound) {
        double x = pointLatLng.longitude;
        double y = pointLatLng.latitude;
        // Holds the point's latitude; the ray ends at (180, this value), so it stays horizontal.
        double extendLng = pointLatLng.latitude;

        int count = 0;

        // Edges join consecutive entries only, so the edge back to the first vertex is tested only
        // when the list repeats that vertex at its end.
        for (int i = 0; i < polygonBound.size() - 1; i++) {
            double x1 = polygonBound.get(i).longitude;
            double y1 = polygonBound.get(i).latitude;
            double x2 = polygonBound.get(i + 1).longitude;
            double y2 = polygonBound.get(i + 1).latitude;

            //点在多边形的边上
            if (isPointOnSegment(x, y, x1, y1, x2, y2)) {
                return true;
            }

            // Edges parallel to the ray cannot be crossed; a point lying on one was already caught
            // above.
            if (Math.abs(y2 - y1) < 1e-9) {
                //水平线
                continue;
            }

            // A vertex on the ray counts only when it is the upper end of its edge. A vertex
            // shared by two edges therefore adds one crossing when the boundary passes through it,
            // and zero or two when the boundary only touches the ray there.
            if (isPointOnSegment(x1, y1, x, y, 180, extendLng)) {
                //射线穿过多边形的Vertex
                if (y1 > y2) {
                    count++;
                }
                continue;
            }

            if (isPointOnSegment(x2, y2, x, y, 180, extendLng)) {
                //射线穿过多边形的Vertex
                if (y2 > y1) {
                    count++;
                }
                continue;
            }

            if (segmentsIntersect(x1, y1, x2, y2, x, y, 180, extendLng)) {
                //射线穿过多边形边界
                count++;
            }
        }

        return (count % 2 != 0);
    }

}
