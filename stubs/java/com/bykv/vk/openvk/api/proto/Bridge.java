// Stand-in for the Pangle/CSJ SDK's bridge object (com.bykv, not served): the handle a mediation adapter reports a loaded ad through.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
