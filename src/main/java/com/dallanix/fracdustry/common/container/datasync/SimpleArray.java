/*
 * Holds container data as one int that every index reads and writes, reporting a size of 1.
 */
package com.dallanix.fracdustry.common.container.datasync;

import net.minecraft.world.inventory.ContainerData;

public class SimpleArray implements ContainerData {
	int data = 0;
	
	@Override
	public int m_6413_(int pIndex) {
		return data;
	}
	
	@Override
	public void m_8050_(int pIndex, int pValue) {
		data = pValue;
	}
	
	@Override
	public int m_6499_() {
		return 1;
	}
}
