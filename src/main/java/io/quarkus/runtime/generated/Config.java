/*
 * Fills configuration objects by reflection from one SmallRye Config instance. ensureInitialized
 * must run first: it builds the config, registers it for the context class loader, stores it in
 * CONFIG and fills the build-time roots. readConfig then fills the run-time roots, and every
 * lookup below goes through CONFIG. root hands an object to group, which derives a property key
 * for each non-static, non-final field from the prefix and the field's name. value then builds
 * that field from its declared type: a nested group is filled recursively, a map finds its keys
 * and an optional group its presence by scanning property names with segments, and anything else
 * is read and converted, falling back to the declared default and then to an empty collection,
 * false, zero or null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigProviderResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The configuration roots the recorded steps read, filled from SmallRye Config with the names,
 * defaults and converters their {@code @ConfigItem} annotations declare.
 */
public class Config {

    /**
     * Shared by read, converter, segments and value; it stays null until ensureInitialized assigns
     * it, so no root can be read before then.
     */
    public static volatile SmallRyeConfig CONFIG;

    /**
     * Build-time roots, each assigned once by ensureInitialized; volatile, so a thread that reads
     * a field later sees the object fully filled before it was published.
     */
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile LiveReloadConfig LiveReloadConfig_2;
    public static volatile TlsConfig TlsConfig;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile JacksonBuildTimeConfig JacksonBuildTimeConfig;

    /**
     * Run-time roots, assigned by readConfig; HttpConfiguration_2 shares the quarkus.http prefix
     * with HttpBuildTimeConfig and LogConfig shares quarkus.log with LogBuildTimeConfig, each
     * taking only the keys its own fields name.
     */
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile MongodbConfig MongodbConfig;
    public static volatile OidcConfig OidcConfig;
    public static volatile SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static volatile OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile LogConfig LogConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;

    /** Sets up the configuration and reads the roots fixed at build time. */
    public static void ensureInitialized() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        SmallRyeConfigProviderResolver resolver = (SmallRyeConfigProviderResolver) SmallRyeConfigProviderResolver.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Registers the new config for the current thread's context class loader, releasing
        // whatever was registered there before, so ConfigProvider lookups through that loader
        // return this same instance; when it is already registered nothing changes.
        if (resolver.getConfig(classLoader) != config) {
            resolver.releaseConfig(resolver.getConfig(classLoader));
            resolver.registerConfig(config, classLoader);
        }
        // Set before any root call, because value, read, converter and segments all read CONFIG.
        CONFIG = config;
        HttpBuildTimeConfig = root(new HttpBuildTimeConfig(), "quarkus.http");
        LiveReloadConfig_2 = root(new LiveReloadConfig(), "quarkus.live-reload");
        TlsConfig = root(new TlsConfig(), "quarkus.tls");
        LogBuildTimeConfig = root(new LogBuildTimeConfig(), "quarkus.log");
        JacksonBuildTimeConfig = root(new JacksonBuildTimeConfig(), "quarkus.jackson");
    }

    /** Reads the roots of the run-time phase. */
    public static void readConfig() {
        // Relies on CONFIG from ensureInitialized; each root here is a fresh object, so calling
        // readConfig again rebuilds and republishes all ten roots.
        HttpConfiguration_2 = root(new HttpConfiguration(), "quarkus.http");
        MongodbConfig = root(new MongodbConfig(), "quarkus.mongodb");
        OidcConfig = root(new OidcConfig(), "quarkus.oidc");
        SwaggerUiRuntimeConfig_2 = root(new SwaggerUiRuntimeConfig(), "quarkus.swagger-ui");
        OpenApiRuntimeConfig = root(new OpenApiRuntimeConfig(), "quarkus.smallrye-openapi");
        ThreadPoolConfig = root(new ThreadPoolConfig(), "quarkus.thread-pool");
        VertxConfiguration = root(new VertxConfiguration(), "quarkus.vertx");
        ShutdownConfig = root(new ShutdownConfig(), "quarkus.shutdown");
        LogConfig = root(new LogConfig(), "quarkus.log");
        ConsoleRuntimeConfig = root(new ConsoleRuntimeConfig(), "quarkus.console");
    }

    /**
     * Fills root in place and returns the same object, turning any reflection failure into an
     * IllegalStateException that names the prefix; conversion errors thrown by converters pass
     * through unwrapped.
     */
    static <T> T root(T root, String prefix) {
        try {
            group(root, prefix);
            return root;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to read the configuration root " + prefix, e);
        }
    }

    private static void group(Object group, String prefix) throws ReflectiveOperationException {
        // Fields come from the class and its superclasses; synthetic, static and final ones are
        // left alone.
        for (Field field : fields(group.getClass())) {
            int modifiers = field.getModifiers();
            if (field.isSynthetic() || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            String name = name(field);
            // An item named PARENT takes the group's own key; any other gets a dotted suffix, so
            // field hostName under prefix quarkus.http becomes quarkus.http.host-name.
            String key = ConfigItem.PARENT.equals(name) ? prefix : prefix + "." + name;
            // Lets the set below write the field whatever its access modifier.
            field.setAccessible(true);
            // For a PARENT item the names of the group's other items are passed down, so a map
            // stored under the group's own key does not mistake a sibling such as port for a map
            // entry; other items pass an empty set.
            Set<String> taken = ConfigItem.PARENT.equals(name) ? names(group.getClass()) : Set.of();
            // A field without @ConfigItem gets NO_DEFAULT, and its @ConvertWith annotation, if
            // any, is carried down to converter.
            field.set(group, value(field.getGenericType(), key, item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(),
                    field.getAnnotation(ConvertWith.class), taken));
        }
    }

    /**
     * The order of checks matters: a group class is built before the map and optional cases are
     * tried, and only types none of them handle reach the general read.
     */
    private static Object value(Type type, String key, String defaultValue, ConvertWith convertWith, Set<String> taken)
            throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            group(group, key);
            return group;
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // Each distinct segment below key becomes one entry; quotes are stripped from the map
            // key but kept in the child key, so property quarkus.log.category."io.x".level yields
            // map key io.x read from quarkus.log.category."io.x". Entries get no default and no
            // taken names.
            for (String segment : segments(key, taken)) {
                map.put(segment.replace("\"", ""), value(argument(type, 1), key + "." + segment, ConfigItem.NO_DEFAULT,
                        convertWith, Set.of()));
            }
            return map;
        }
        if (raw == Optional.class) {
            Type element = argument(type, 0);
            if (raw(element).isAnnotationPresent(ConfigGroup.class)) {
                // An optional group is present only when at least one property exists below key;
                // then it is built like a plain group, otherwise Optional.empty() is returned and
                // its defaults are never applied.
                return segments(key, Set.of()).isEmpty() ? Optional.empty()
                        : Optional.of(value(element, key, defaultValue, convertWith, taken));
            }
            // A plain Optional element is read and converted directly, giving empty when neither a
            // value nor a usable default exists.
            return read(key, element, defaultValue, convertWith);
        }
        if (raw == OptionalInt.class) {
            // The primitive optionals read the boxed type and unwrap it; an absent value stays
            // empty rather than becoming zero.
            Optional<Integer> value = read(key, Integer.class, defaultValue, convertWith);
            return value.isPresent() ? OptionalInt.of(value.get()) : OptionalInt.empty();
        }
        if (raw == OptionalLong.class) {
            Optional<Long> value = read(key, Long.class, defaultValue, convertWith);
            return value.isPresent() ? OptionalLong.of(value.get()) : OptionalLong.empty();
        }
        if (raw == OptionalDouble.class) {
            Optional<Double> value = read(key, Double.class, defaultValue, convertWith);
            return value.isPresent() ? OptionalDouble.of(value.get()) : OptionalDouble.empty();
        }
        // Every remaining type comes here; when read finds nothing, the fallbacks below apply.
        Optional<Object> value = read(key, type, defaultValue, convertWith);
        if (value.isPresent()) {
            return value.get();
        }
        // An absent List or Set becomes a new empty, mutable collection rather than null.
        if (raw == List.class) {
            return new ArrayList<>();
        }
        if (raw == Set.class) {
            return new HashSet<>();
        }
        // Primitives cannot hold null: boolean becomes false and the others take the converted
        // value of "0", so an absent int field is 0; wrappers and other objects stay null.
        return raw == boolean.class ? Boolean.FALSE : raw.isPrimitive() ? CONFIG.convert("0", raw) : null;
    }

    /**
     * Looks up the raw string; an empty string counts as unset, and the declared default is used
     * only when it is neither NO_DEFAULT nor empty. For a key left unset with default 8080 and
     * type Integer, the Integer converter turns "8080" into 8080.
     */
    private static <T> Optional<T> read(String key, Type type, String defaultValue, ConvertWith convertWith)
            throws ReflectiveOperationException {
        String value = CONFIG.getConfigValue(key).getValue();
        if (value == null || value.isEmpty()) {
            value = ConfigItem.NO_DEFAULT.equals(defaultValue) || defaultValue.isEmpty() ? null : defaultValue;
        }
        // ofNullable covers a converter that returns null for a value.
        return value == null ? Optional.empty() : Optional.ofNullable((T) converter(type, convertWith).convert(value));
    }

    private static Converter<?> converter(Type type, ConvertWith convertWith) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // Collections wrap the converter of their element type, so a @ConvertWith on a List or Set
        // field applies to each element; List yields an ArrayList and Set a HashSet.
        if (raw == List.class || raw == Set.class) {
            Converter<Object> element = (Converter<Object>) converter(argument(type, 0), convertWith);
            return raw == List.class ? Converters.newCollectionConverter(element, ArrayList::new)
                    : Converters.newCollectionConverter(element, HashSet::new);
        }
        // A declared converter is instantiated anew through its no-argument constructor on every
        // call and takes precedence over the enum and built-in converters.
        if (convertWith != null) {
            return convertWith.value().getDeclaredConstructor().newInstance();
        }
        // Enums use the hyphenating converter for their enum class.
        if (raw.isEnum()) {
            return HyphenateEnumConverter.of((Class) raw);
        }
        // Primitives are boxed first; requireConverter fails when CONFIG has no converter for the
        // class.
        return CONFIG.requireConverter((Class) (raw.isPrimitive() ? box(raw) : raw));
    }

    /** The next name segments below {@code key}, leaving out the names of the items that stand beside a map. */
    private static Set<String> segments(String key, Set<String> taken) {
        // A TreeSet drops the duplicates that arise because many properties share a segment, and
        // keeps the segments sorted.
        Set<String> segments = new TreeSet<>();
        String prefix = key + ".";
        for (String name : CONFIG.getPropertyNames()) {
            if (name.startsWith(prefix)) {
                String rest = name.substring(prefix.length());
                // A quoted segment runs through its closing quote, otherwise up to the next dot:
                // rest "a.b".level gives end 5 and segment "a.b" with its quotes, rest x.y gives
                // x, and rest level with no dot gives end -1 and the whole rest, as does an
                // unclosed quote with end 0.
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                String segment = end <= 0 ? rest : rest.substring(0, end);
                // Segments that are names of sibling items are skipped.
                if (!taken.contains(segment)) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    /** The first name segments of the items of a group, through the groups it holds under its own name. */
    private static Set<String> names(Class<?> group) {
        Set<String> names = new HashSet<>();
        for (Field field : fields(group)) {
            String name = name(field);
            // A PARENT item adds no name of its own but, when its type is a group, contributes
            // that group's names recursively, because those items sit at the same level; a PARENT
            // item of another type contributes nothing.
            if (ConfigItem.PARENT.equals(name)) {
                if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    names.addAll(names(field.getType()));
                }
            } else {
                names.add(name);
            }
        }
        return names;
    }

    /** The name segment of an item, or {@link ConfigItem#PARENT} for one that stands under its group's own name. */
    private static String name(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // A field without @ConfigItem is named as if it asked for the hyphenated form.
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        // HYPHENATED_ELEMENT_NAME and ELEMENT_NAME are markers replaced by the hyphenated or the
        // plain field name; any other value, PARENT included, is returned as written.
        return ConfigItem.HYPHENATED_ELEMENT_NAME.equals(name) ? hyphenate(field.getName())
                : ConfigItem.ELEMENT_NAME.equals(name) ? field.getName() : name;
    }

    /** The fields of a group and of the groups it extends. */
    private static List<Field> fields(Class<?> group) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first, then each superclass's in turn, stopping before Object.
        for (Class<?> type = group; type != Object.class; type = type.getSuperclass()) {
            fields.addAll(List.of(type.getDeclaredFields()));
        }
        return fields;
    }

    /**
     * Lower-cases every letter and puts a hyphen before an upper-case letter that follows a
     * non-upper-case one or starts a word after an acronym: hostName gives host-name, and
     * HTTPServer gives http-server because S is followed by lower-case e while the T, T and P
     * before it are not.
     */
    private static String hyphenate(String name) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean upper = Character.isUpperCase(c);
            if (upper && i > 0 && (!Character.isUpperCase(name.charAt(i - 1))
                    || i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1)))) {
                result.append('-');
            }
            result.append(Character.toLowerCase(c));
        }
        return result.toString();
    }

    private static Class<?> raw(Type type) {
        // Accepts a Class or a ParameterizedType; any other kind of Type fails the cast.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static Type argument(Type type, int index) {
        // Index 0 is the element of Optional, List or Set and index 1 the value type of a Map;
        // type must be parameterized.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    private static Class<?> box(Class<?> primitive) {
        // The last branch covers char.
        return primitive == int.class ? Integer.class : primitive == long.class ? Long.class
                : primitive == boolean.class ? Boolean.class : primitive == double.class ? Double.class
                        : primitive == float.class ? Float.class : primitive == short.class ? Short.class
                                : primitive == byte.class ? Byte.class : Character.class;
    }
}
