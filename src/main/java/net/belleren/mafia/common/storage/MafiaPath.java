/*
 * Wraps a relative data path; toString adds a leading slash, relativePath() stays bare.
 */
package net.belleren.mafia.common.storage;

public record MafiaPath(String relativePath) {

	public static final MafiaPath MAFIA_DAT = new MafiaPath("data/mafia.dat");

	@Override
	public String toString() {
		return "/" + this.relativePath;
	}
}
