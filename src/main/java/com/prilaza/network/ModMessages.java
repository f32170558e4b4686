/*
 * Registers RemoveEnchantmentC2SPacket as a client-to-server payload under version "1", decoded by
 * its CODEC and passed to its handle.
 */
package com.prilaza.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModMessages {
	private ModMessages() {
	}

	public static void register(RegisterPayloadHandlersEvent event) {
		event.registrar("1").playToServer(
				RemoveEnchantmentC2SPacket.TYPE,
				RemoveEnchantmentC2SPacket.CODEC,
				RemoveEnchantmentC2SPacket::handle
		);
	}
}
