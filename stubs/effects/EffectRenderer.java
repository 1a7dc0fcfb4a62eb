// Stand-in for the GL renderer of camera effects: keeps the requests it is given until released.
package effects;

import camera.ProcessorRequest;
import java.util.ArrayList;
import java.util.List;

public class EffectRenderer extends gl.GlRenderer {
    public final List<ProcessorRequest> requests = new ArrayList<>();
    public boolean released;

    public void process(ProcessorRequest request) {
        if (released) {
            throw new IllegalStateException("Renderer is released");
        }
        requests.add(request);
    }
}
