package net.minecraft.resources;

/** Stand-in for the game's namespaced id, e.g. "ruler:tools". */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
}
