// Stand-in for Fabric Loader's mark of a side-only class.
package net.fabricmc.api;

public @interface Environment { EnvType value(); }
