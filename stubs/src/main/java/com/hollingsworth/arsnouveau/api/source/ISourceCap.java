// Stand-in for Ars Nouveau's Source store capability.
package com.hollingsworth.arsnouveau.api.source;

public interface ISourceCap {
    boolean canExtract();

    boolean canReceive();

    /** Takes up to amount and returns what was taken; with simulate nothing changes. */
    int extractSource(int amount, boolean simulate);

    int receiveSource(int amount, boolean simulate);
}
