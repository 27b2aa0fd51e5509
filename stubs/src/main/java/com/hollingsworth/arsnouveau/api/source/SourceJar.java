// Stand-in for an Ars Nouveau Source jar.
package com.hollingsworth.arsnouveau.api.source;

public class SourceJar implements ISourceCap {
    public int source;
    public final int capacity;

    public SourceJar(int source, int capacity) {
        this.source = source;
        this.capacity = capacity;
    }

    @Override
    public boolean canExtract() {
        return source > 0;
    }

    @Override
    public boolean canReceive() {
        return source < capacity;
    }

    @Override
    public int extractSource(int amount, boolean simulate) {
        int taken = Math.min(amount, source);
        if (!simulate) source -= taken;
        return taken;
    }

    @Override
    public int receiveSource(int amount, boolean simulate) {
        int added = Math.min(amount, capacity - source);
        if (!simulate) source += added;
        return added;
    }
}
