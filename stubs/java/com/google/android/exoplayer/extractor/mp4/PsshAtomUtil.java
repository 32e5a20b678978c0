// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): builds and reads PSSH boxes
// (version 0: size, "pssh", version/flags, system id, data size, data).
package com.google.android.exoplayer.extractor.mp4;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshAtomUtil {

    private static final int TYPE_PSSH = 0x70737368; // "pssh"
    private static final int HEADER_SIZE = 32;

    private PsshAtomUtil() {
    }

    public static byte[] buildPsshAtom(UUID uuid, byte[] data) {
        int dataLength = data == null ? 0 : data.length;
        ByteBuffer box = ByteBuffer.allocate(HEADER_SIZE + dataLength);
        box.putInt(HEADER_SIZE + dataLength);
        box.putInt(TYPE_PSSH);
        box.putInt(0);
        box.putLong(uuid.getMostSignificantBits());
        box.putLong(uuid.getLeastSignificantBits());
        box.putInt(dataLength);
        if (dataLength > 0) {
            box.put(data);
        }
        return box.array();
    }

    /** The system id of a PSSH box, or null if the bytes are not one. */
    public static UUID parseUuid(byte[] atom) {
        ByteBuffer box = parse(atom);
        if (box == null) {
            return null;
        }
        return new UUID(box.getLong(12), box.getLong(20));
    }

    /** The data of a PSSH box for the given system id, or null if the bytes are not one for it. */
    public static byte[] parseSchemeSpecificData(byte[] atom, UUID uuid) {
        ByteBuffer box = parse(atom);
        if (box == null || !uuid.equals(new UUID(box.getLong(12), box.getLong(20)))) {
            return null;
        }
        int dataSize = box.getInt(28);
        byte[] data = new byte[dataSize];
        box.position(HEADER_SIZE);
        box.get(data);
        return data;
    }

    private static ByteBuffer parse(byte[] atom) {
        if (atom == null || atom.length < HEADER_SIZE) {
            return null;
        }
        ByteBuffer box = ByteBuffer.wrap(atom);
        int size = box.getInt(0);
        if (size != atom.length || box.getInt(4) != TYPE_PSSH) {
            return null;
        }
        int version = box.get(8);
        if (version != 0) {
            return null;
        }
        int dataSize = box.getInt(28);
        if (dataSize < 0 || HEADER_SIZE + dataSize != size) {
            return null;
        }
        return box;
    }
}
