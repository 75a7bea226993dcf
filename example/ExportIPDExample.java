// Stands in for the portal that hands the selected objects to the command.
import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.enovipdintegrationui.sendtomh.command.ExportIPDCommand;

public class ExportIPDExample {

	public static void main(String[] args) {
		PortalURL[] urls = new PortalURL[args.length];
		for (int k = 0; k < args.length; k++) {
			urls[k] = new PortalURL(args[k]);
		}
		ExportIPDCommand command = new ExportIPDCommand();
		command.initialize();
		command.start();
		command.handlePortalURL(urls);
	}
}
