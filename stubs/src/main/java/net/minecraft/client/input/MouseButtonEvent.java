// Minecraft stand-in, with whether shift was held.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button, boolean shift) {
}
