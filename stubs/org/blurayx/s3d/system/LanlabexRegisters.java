/* Part of the Blu-ray player's stand-in (stubs/): present on a player with the S3D platform, which the disc probes for by name. */
package org.blurayx.s3d.system;

public final class LanlabexRegisters {
}
