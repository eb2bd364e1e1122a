package com.welrelix.waypoints.utils;

/**
 * Angles follow the game's yaw convention: 0 is south (+Z) and 90 is west (-X), so a positive
 * difference means the target lies to the player's right.
 */
public class DirectionUtils {

    /**
     * Вычисляет угол между направлением взгляда игрока и направлением на точку
     * и возвращает соответствующую стрелку
     */
    public static String getDirectionArrow(float playerYaw, double targetX, double targetZ,
                                         double playerX, double playerZ) {
        // Нормализуем угол взгляда игрока к диапазону [-180, 180]
        // 0° = юг, 90° = запад, 180° = север, -90° = восток
        float normalizedYaw = normalizeAngle(playerYaw);

        // Разница координат
        double deltaX = targetX - playerX;
        // When target and player share X and Z, atan2(0, 0) returns 0, so the target is treated as
        // due east.
        double deltaZ = targetZ - playerZ;

        // Вычисляем угол к целевой точке в стандартной системе (0° = восток, против часовой стрелки)
        // Нужно преобразовать в наш формат: 0° = юг, 90° = запад
        double angleRad = Math.atan2(deltaZ, deltaX);
        // atan2 measures from +X toward +Z, and subtracting 90 maps that onto yaw. A target due
        // south (dx 0, dz 1) gives 90, then 0; a target due west (dx -1, dz 0) gives 180, then 90.
        float targetAngle = (float) Math.toDegrees(angleRad);

        // Преобразуем в наш формат: 0° = юг, 90° = запад, 180° = север, -90° = восток
        targetAngle = targetAngle - 90;

        // Нормализуем угол цели
        targetAngle = normalizeAngle(targetAngle);

        // Разница между направлением взгляда и направлением на цель
        float angleDiff = targetAngle - normalizedYaw;

        // Нормализуем разницу к [-180, 180]
        angleDiff = normalizeAngle(angleDiff);

        // Выбираем стрелку
        return getArrowFromAngle(angleDiff);
    }

    /**
     * Нормализует угол к диапазону [-180, 180]
     */
    private static float normalizeAngle(float angle) {
        // 180 and -180 are both returned unchanged, and the bands below treat either as behind.
        while (angle > 180) {
            angle -= 360;
        }
        while (angle < -180) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Возвращает стрелку на основе угла
     */
    private static String getArrowFromAngle(float angle) {
        // Стрелки для 8 направлений
        if (angle >= -22.5 && angle < 22.5) {
            return "↑"; // Вперёд
        } else if (angle >= 22.5 && angle < 67.5) {
            return "↗"; // Вправо-вперёд
        } else if (angle >= 67.5 && angle < 112.5) {
            return "→"; // Вправо
        } else if (angle >= 112.5 && angle < 157.5) {
            return "↘"; // Вправо-назад
        } else if (angle >= 157.5 || angle < -157.5) {
            return "↓"; // Назад
        } else if (angle >= -157.5 && angle < -112.5) {
            return "↙"; // Влево-назад
        } else if (angle >= -112.5 && angle < -67.5) {
            return "←"; // Влево
        } else { // -67.5 to -22.5
            // A NaN difference also ends up here, since every comparison above is false.
            return "↖"; // Влево-вперёд
        }
    }

    /**
     * Возвращает текстовое описание направления (на русском)
     */
    public static String getDirectionName(float playerYaw, double targetX, double targetZ,
                                         double playerX, double playerZ) {
        float deltaX = (float) (targetX - playerX);
        float deltaZ = (float) (targetZ - playerZ);

        // Используем atan2 и преобразуем в наш формат
        double angleRad = Math.atan2(deltaZ, deltaX);
        float targetAngle = (float) Math.toDegrees(angleRad);
        // Преобразуем в наш формат: 0° = юг, 90° = запад, 180° = север, -90° = восток
        targetAngle = targetAngle - 90;

        // Нормализуем
        float normalizedYaw = normalizeAngle(playerYaw);
        targetAngle = normalizeAngle(targetAngle);

        // Вычисляем разницу между направлением взгляда и направлением на цель
        float angleDiff = targetAngle - normalizedYaw;
        angleDiff = normalizeAngle(angleDiff);

        // These bands must match getArrowFromAngle so that the name and the arrow agree for the
        // same input.
        if (angleDiff >= -22.5 && angleDiff < 22.5) {
            return "спереди";
        } else if (angleDiff >= 22.5 && angleDiff < 67.5) {
            return "спереди справа";
        } else if (angleDiff >= 67.5 && angleDiff < 112.5) {
            return "справа";
        } else if (angleDiff >= 112.5 && angleDiff < 157.5) {
            return "сзади справа";
        } else if (angleDiff >= 157.5 || angleDiff < -157.5) {
            return "сзади";
        } else if (angleDiff >= -157.5 && angleDiff < -112.5) {
            return "сзади слева";
        } else if (angleDiff >= -112.5 && angleDiff < -67.5) {
            return "слева";
        } else { // -67.5 to -22.5
            return "спереди слева";
        }
    }
}
