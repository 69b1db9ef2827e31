package app.overlay;

import app.lanlabex.LanlabexSupport;

/**
 * Comprueba y gestiona las funciones disponibles para un BD-J según su perfil de Blu-ray.
 */
public final class BlurayProfile {
    private static int majorVersion;
    private static int minorVersion;
    private static int microVersion;
    private static int reservedCount;
    private static int reservedFlag;
    private static double compositeVersion;
    private static String versionString;
	/**
	 * profileInfo is filled lazily by each stereo query, so the static methods work without an
	 * instance.
	 */
	private static boolean loaded = false;
	private static LanlabexSupport profileInfo = null;

	private BlurayProfile() {
		profileInfo = LanlabexSupport.getInstance();
	}

    // ===== MÉTODOS PRIVADOS PARA TRABAJAR CON STEREO / S3D =====
    
    /**
     * Devolver si el estereo en el menu está soportado.
     *
     * @return Valor si el estereo está soportado
     */
	private static boolean isStereoSupported() {
		if (profileInfo == null) {
			profileInfo = LanlabexSupport.getInstance();
        }
		return profileInfo.isSupported();
	}

    /**
     * Devolver si el menu estereo no está activo en el perfil.
     *
     * @return Valor si el estereo no está activo en el perfil
     */
	private static boolean isStereoDisabled() {
		if (profileInfo == null) {
			profileInfo = LanlabexSupport.getInstance();
        }
		// This is the inverse of isStereoEnabled.
		if (!profileInfo.isStereoEnabled()) {
			return true;
        }
		return false;
	}
	
    /**
     * Devolver si la salida 2D cambia el menu estereo.
     *
     * @return Valor si la salida 2D cambia el menu estereo
     */
	private static boolean isTwoDOutput() {
		if (profileInfo == null) {
			profileInfo = LanlabexSupport.getInstance();
        }
		return profileInfo.isTwoDOutput();
	}

    /**
     * Comprueba si la versión leída de las propiedades de sistema es 1.0.0.
     */
	private static boolean isVersion10() {
        // The version is re-read from system properties on every call.
        readVersion();
		return "1.0.0".equals(versionString);
	}

    /**
     * Comprueba si la versión leída de las propiedades de sistema es 1.1.0.
     */
	private static boolean isVersion11() {
        readVersion();
		return "1.1.0".equals(versionString);
	}

    /**
     * Comprueba si la versión compuesta del Blu-ray vale 2.0.
     *
     * @return true si la versión compuesta es 2.0
     */
	public static boolean isProfileTwo() {
        readVersion();
		if (compositeVersion == 2.0) {
			return true;
        }
		return false;
	}

    /**
     * Leer la versión actual del Blu-ray desde la propiedad de sistema.
     *
     * @see #isProfileTwo()
     * @see #isVersion10()
     * @see #isVersion11()
     */
	public static void readVersion() {
		// These defaults give compositeVersion 2.0. If a property is missing or is not a number,
		// parseInt throws, and compositeVersion stays 2.0 while versionString keeps its previous
		// value (null on the first call).
		majorVersion = 2;
		minorVersion = 0;
		microVersion = 0;
		compositeVersion = majorVersion + minorVersion + microVersion;

		try {
			// Choose the profile 2 properties only when "bluray.profile.2" is exactly "YES".
			if ("YES".equals(System.getProperty("bluray.profile."+2))) {
                // A major property of 1 gives majorVersion 2 here, so versionString reads "2.x.x".
                majorVersion = 1 + Integer.parseInt(System.getProperty("bluray.p2.version.major"));
                minorVersion = Integer.parseInt(System.getProperty("bluray.p2.version.minor"));
                microVersion = Integer.parseInt(System.getProperty("bluray.p2.version.micro"));
            } else {
                majorVersion = Integer.parseInt(System.getProperty("bluray.p1.version.major"));
                minorVersion = Integer.parseInt(System.getProperty("bluray.p1.version.minor"));
                microVersion = Integer.parseInt(System.getProperty("bluray.p1.version.micro"));
            }
            // versionString is built before the scaling below, so it holds the raw property
            // numbers.
            versionString = new StringBuffer().append(majorVersion).append(".").append(minorVersion).append(".").append(microVersion).toString();
            if (microVersion != 0) microVersion /= 10000;
            if (minorVersion != 0) minorVersion /= 100;
            // minor and micro are ints, so the divisions truncate. For example, minor 5 adds 0,
            // and only minor 100 or more adds to the result.
            compositeVersion = majorVersion + minorVersion + microVersion;
		} catch (Exception e) {
        }
	}
}
