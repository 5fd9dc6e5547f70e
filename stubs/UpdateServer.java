// Stand-in for the update server, which can't be had: a small working replacement built on the
// launcher's own message classes. It answers SetupConnectionMessage with a
// SetupConnectionReplyMessage and GetVersionReport with a VersionReport computed from real files.
//
// Run it with the built classes on its class path:
//   java -cp target/classes stubs/UpdateServer.java PORT VERSION MIRROR[,MIRROR...] DIR FILE...
// Each FILE lies in DIR, which the mirrors serve: the report names it m_fileName FILE and
// m_filePath /FILE, with the MD5 and size of DIR/FILE as they are when the report is asked for.

import com.aldetor.client.messages.GetVersionReport;
import com.aldetor.client.messages.SetupConnectionMessage;
import com.aldetor.server.messages.SetupConnectionReplyMessage;
import com.aldetor.server.messages.VersionReport;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class UpdateServer
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 5)
        {
            System.err.println("usage: UpdateServer PORT VERSION MIRROR[,MIRROR...] DIR FILE...");
            System.exit(2);
        }
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("Update server listening on 127.0.0.1:" + server.getLocalPort());
        while (true)
        {
            Socket client = server.accept();
            new Thread(() -> serve(client, args)).start();
        }
    }

    private static void serve(Socket client, String[] args)
    {
        try (client)
        {
            // The output stream first, flushed, as SocketMessenger does: each side's input waits for the other's header.
            ObjectOutputStream output = new ObjectOutputStream(client.getOutputStream());
            output.flush();
            ObjectInputStream input = new ObjectInputStream(client.getInputStream());
            while (true)
            {
                answer(input.readUnshared(), output, args);
            }
        }
        catch (Exception ex)
        {
            // The launcher hung up.
        }
    }

    // Synchronized: every report is the one VersionReport instance.
    private static synchronized void answer(Object message, ObjectOutputStream output, String[] args) throws Exception
    {
        if (message instanceof SetupConnectionMessage)
        {
            output.writeUnshared(new SetupConnectionReplyMessage());
        }
        else if (message instanceof GetVersionReport)
        {
            int files = args.length - 4;
            VersionReport report = VersionReport.getInstance();
            report.m_latestVersion = args[1];
            report.m_mirror = args[2].split(",");
            report.m_fileName = new String[files];
            report.m_filePath = new String[files];
            report.m_fileMD5 = new String[files];
            report.m_fileSize = new int[files];
            for (int i = 0; i < files; i++)
            {
                byte[] data = Files.readAllBytes(Path.of(args[3], args[4 + i]));
                report.m_fileName[i] = args[4 + i];
                report.m_filePath[i] = "/" + args[4 + i];
                report.m_fileMD5[i] = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
                report.m_fileSize[i] = data.length;
            }
            output.writeUnshared(report);
        }
        output.flush();
    }
}
