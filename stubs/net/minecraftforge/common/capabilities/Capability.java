// Stand-in for Forge's Capability: a named kind of handler a block entity or item may offer.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
