package net.createmod.catnip.config;

import java.util.*;
import java.util.function.Supplier;

import net.neoforged.neoforge.common.ModConfigSpec;

// Stands in for catnip's ConfigBase: values read from the registered spec.
public abstract class ConfigBase {
    public ModConfigSpec specification;
    private final Map<String, Object> defaults = new HashMap<>();

    public void registerAll(ModConfigSpec.Builder builder) {
        defaults.forEach(builder::define);
    }

    protected ConfigBool b(boolean defaultValue, String name) {
        defaults.put(name, defaultValue);
        return () -> Boolean.valueOf(specification.getProperty(name));
    }

    /**
     * Comments are ignored here, and min is applied on each read rather than in the spec.
     */
    protected ConfigInt i(int defaultValue, int min, String name, String... comment) {
        defaults.put(name, defaultValue);
        return () -> Math.max(Integer.parseInt(specification.getProperty(name)), min);
    }

    public interface ConfigBool extends Supplier<Boolean> {}
    public interface ConfigInt extends Supplier<Integer> {}
}
