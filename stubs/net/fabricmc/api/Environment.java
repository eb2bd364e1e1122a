// Stand-in for Fabric Loader's @Environment: marks a class as client- or server-only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
