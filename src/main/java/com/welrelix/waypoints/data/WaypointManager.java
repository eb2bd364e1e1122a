/*
 * Holds every waypoint in a static in-memory list backed by a JSON file, plus one active waypoint,
 * held by reference. Each add, remove or clear rewrites the whole list to disk. Lookups filter by
 * dimension through Waypoint.isInDimension. getDisplayedWaypoint returns the active waypoint when
 * it is in the given dimension and otherwise falls back to getNearestWaypoint. Until loadWaypoints
 * runs, the list is empty.
 */
package com.welrelix.waypoints.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.welrelix.waypoints.WelrelixWaypoints;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WaypointManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String WAYPOINTS_FILE = "config/welrelix_waypoints.json";

    /**
     * Replaced wholesale on load. getAllWaypoints hands out copies of the list, but the Waypoint
     * objects themselves are shared with callers.
     */
    private static List<Waypoint> waypoints = new ArrayList<>();
    private static Waypoint activeWaypoint = null;

    /**
     * Загрузить все метки из файла
     */
    public static void loadWaypoints() {
        File file = new File(WAYPOINTS_FILE);
        // A missing file starts an empty list and writes it immediately, producing a file holding
        // an empty JSON array.
        if (!file.exists()) {
            WelrelixWaypoints.LOGGER.info("[WaypointManager] Файл меток не найден, создаю новый");
            waypoints = new ArrayList<>();
            saveWaypoints();
            return;
        }

        try (FileReader reader = new FileReader(file)) {
            List<Waypoint> loaded = GSON.fromJson(reader, new TypeToken<List<Waypoint>>() {}.getType());
            // An empty file makes fromJson return null, which becomes an empty list.
            waypoints = loaded != null ? loaded : new ArrayList<>();
            WelrelixWaypoints.LOGGER.info("[WaypointManager] Загружено " + waypoints.size() + " меток");
        } catch (IOException | JsonParseException e) {
            WelrelixWaypoints.LOGGER.error("[WaypointManager] Ошибка при загрузке меток", e);
            // After a read error the in-memory list is empty, and the next mutating call writes
            // that list over the file.
            waypoints = new ArrayList<>();
        }
    }

    /**
     * Сохранить все метки в файл
     */
    public static void saveWaypoints() {
        File file = new File(WAYPOINTS_FILE);
        // The parent here is the config directory, created if absent so the writer can open the
        // file.
        file.getParentFile().mkdirs();

        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(waypoints, writer);
            WelrelixWaypoints.LOGGER.info("[WaypointManager] Метки сохранены");
        } catch (IOException e) {
            WelrelixWaypoints.LOGGER.error("[WaypointManager] Ошибка при сохранении меток", e);
        }
    }

    /**
     * Добавить новую метку
     */
    public static void addWaypoint(Waypoint waypoint) {
        waypoints.add(waypoint);
        saveWaypoints();
        WelrelixWaypoints.LOGGER.info("[WaypointManager] Метка добавлена: " + waypoint.name);
    }

    /**
     * Удалить метку
     */
    public static void removeWaypoint(int index) {
        // An out-of-range index is ignored without saving or logging.
        if (index >= 0 && index < waypoints.size()) {
            Waypoint removed = waypoints.remove(index);
            saveWaypoints();
            // Compared by identity, so only the very object that was removed clears the active
            // waypoint.
            if (activeWaypoint == removed) {
                activeWaypoint = null;
            }
            WelrelixWaypoints.LOGGER.info("[WaypointManager] Метка удалена: " + removed.name);
        }
    }

    /**
     * Удалить метку по объекту
     */
    public static void removeWaypoint(Waypoint waypoint) {
        // List.remove(Object) drops the first element equal to the argument, and the file is saved
        // even when nothing matched.
        waypoints.remove(waypoint);
        saveWaypoints();
        if (activeWaypoint == waypoint) {
            activeWaypoint = null;
        }
    }

    /**
     * Получить все метки
     */
    public static List<Waypoint> getAllWaypoints() {
        // Shallow copy: callers may reorder or shrink it freely, but edits to its Waypoint objects
        // reach the stored ones.
        return new ArrayList<>(waypoints);
    }

    /**
     * Получить метки только в текущем измерении
     */
    public static List<Waypoint> getWaypointsInDimension(String dimension) {
        List<Waypoint> result = new ArrayList<>();
        for (Waypoint wp : waypoints) {
            if (wp.isInDimension(dimension)) {
                result.add(wp);
            }
        }
        return result;
    }

    /**
     * Установить активную метку
     */
    public static void setActiveWaypoint(Waypoint waypoint) {
        activeWaypoint = waypoint;
        WelrelixWaypoints.LOGGER.info("[WaypointManager] Активная метка: " +
                (waypoint != null ? waypoint.name : "нет"));
    }

    /**
     * Получить активную метку
     */
    public static Waypoint getActiveWaypoint() {
        return activeWaypoint;
    }

    /**
     * Получить ближайшую метку в текущем измерении
     */
    public static Waypoint getNearestWaypoint(String dimension, double px, double py, double pz) {
        Waypoint nearest = null;
        // A strict less-than keeps the first of equally distant waypoints in list order; the
        // result is null when none is in the dimension.
        double minDistance = Double.MAX_VALUE;

        for (Waypoint wp : waypoints) {
            if (!wp.isInDimension(dimension)) continue;

            double distance = wp.getDistance(px, py, pz);
            if (distance < minDistance) {
                minDistance = distance;
                nearest = wp;
            }
        }

        return nearest;
    }

    /**
     * Получить метку которая отображается (приоритет: активная > ближайшая в измерении)
     */
    public static Waypoint getDisplayedWaypoint(String dimension, double px, double py, double pz) {
        // An active waypoint in another dimension is skipped, not cleared, so it takes priority
        // again once the dimension matches.
        if (activeWaypoint != null && activeWaypoint.isInDimension(dimension)) {
            return activeWaypoint;
        }

        return getNearestWaypoint(dimension, px, py, pz);
    }

    /**
     * Получить количество меток
     */
    public static int getWaypointCount() {
        return waypoints.size();
    }

    /**
     * Очистить все метки
     */
    public static void clearAll() {
        // Clears the active waypoint too, then writes the empty list.
        waypoints.clear();
        activeWaypoint = null;
        saveWaypoints();
    }
}
