/* Part of the Blu-ray player's stand-in (stubs/): a title of the disc. */
package org.bluray.ti;

import javax.tv.service.Service;

public interface Title extends Service {
}
